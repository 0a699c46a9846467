/*
 * Robolectric tests that pin which resource text each ErrorCodes code shows as a long toast, which
 * codes return false, how params fill the messages, and how network failures are shown and logged.
 * Robolectric resets its toast and log shadows before each test, so counts start at zero in every
 * method.
 */
package abs.bpa.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import abs.bpa.R;
import abs.bpa.essential.BulkPackingAssistantApp;

import android.widget.Toast;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrorCodesTest {

    /**
     * showConnectionErrorsOnTaskFail logs under the ErrorCodes class name, so the log checks
     * filter on this tag.
     */
    private static final String TAG = ErrorCodes.class.getName();

    private static String text(int stringId) {
        return RuntimeEnvironment.getApplication().getString(stringId);
    }

    /**
     * Passes the code as the assertion message, so a failure names the code that broke.
     */
    private static void assertShows(String code, int stringId) {
        assertTrue(code, ErrorCodes.checkAndShowGenericErrors(code));
        assertEquals(code, text(stringId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void knownCodeShowsItsMessageAsLongToast() {
        // Robolectric creates the manifest's application class and runs its onCreate, so
        // BulkPackingAssistantApp's static context is set before ErrorCodes is called.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BulkPackingAssistantApp);
        assertShows(ErrorCodes.CODE_INVALIDPLANT, R.string.CODE_INVALIDPLANT);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void sharedAndDifferentlyNamedMessages() {
        assertShows(ErrorCodes.CODE_UNEXPECTED, R.string.CODE_UNEXPECTED);
        assertShows(ErrorCodes.GENERIC_ERROR, R.string.CODE_UNEXPECTED);
        assertShows(ErrorCodes.CODE_SCAN_MAT_INVALID_RANGE, R.string.CODE_SCAN_MAT_INVALID_RANGE);
        assertShows(ErrorCodes.CODE_SCAN_MAT_INVALID_ID, R.string.CODE_SCAN_MAT_INVALID_RANGE);
        assertShows(ErrorCodes.CODE_APP_VERSION_TOO_OLD, R.string.CODE_INCORRECT_SERVER_VERSION);
        assertShows(ErrorCodes.CODE_SCAN_CONTAINER_SOIL, R.string.msgMatCarryUnitNotClean);
    }

    @Test
    public void codesWithoutCaseAndNullShowNothing() {
        // A known code with no case returns false just like an unknown string, and it shows
        // nothing and logs nothing.
        assertFalse(ErrorCodes.checkAndShowGenericErrors(ErrorCodes.CODE_SCAN_LOCATION_IS_RESERVED));
        assertFalse(ErrorCodes.checkAndShowGenericErrors("ERR_UNKNOWN"));
        assertTrue(ShadowLog.getLogsForTag("").isEmpty());

        // Null returns false without a toast but leaves exactly one log entry carrying a
        // NullPointerException.
        assertFalse(ErrorCodes.checkAndShowGenericErrors(null));
        assertEquals(0, ShadowToast.shownToastCount());
        List<LogItem> logs = ShadowLog.getLogsForTag("");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).throwable instanceof NullPointerException);
    }

    @Test
    public void paramsFillTheMessages() {
        // Gson fills the private fields by name, so these keys must match ErrorCodesParam's field
        // names.
        ErrorCodesParam params = new Gson().fromJson(
                "{\"section\":\"B4\",\"location\":\"L17\",\"logoMatStatusDesc\":\"In circulation\"}",
                ErrorCodesParam.class);

        // Section B4 and location L17 fill the registered-mat text, while only logoMatStatusDesc
        // fills the other text.
        assertTrue(ErrorCodes.checkAndShowGenericErrors(ErrorCodes.CODE_SCAN_MAT_REGISTERED, params));
        assertEquals("This mat is already registered in section B4, location L17.",
                ShadowToast.getTextOfLatestToast());

        assertTrue(ErrorCodes.checkAndShowGenericErrors(ErrorCodes.CODE_SCAN_MAT_ASSIGNED_OR_INCIRC, params));
        assertEquals("This mat is already assigned or in circulation: In circulation.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showHelpersShowTheText() {
        assertTrue(ErrorCodes.showLongCustomToast(R.string.msgEnoughMats));
        assertEquals(text(R.string.msgEnoughMats), ShadowToast.getTextOfLatestToast());
        assertTrue(ErrorCodes.showLongMessageOnCustomToast("Scan the next mat"));
        assertEquals("Scan the next mat", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectAndTimeoutFailuresShowTheirTextUnlogged() {
        // Both exception types are subclasses of IOException, yet each gets its own text and no
        // log entry, unlike the plain IOException below.
        ErrorCodes.showConnectionErrorsOnTaskFail(new ConnectException("refused"));
        assertEquals(text(R.string.CODE_DEVICE_CONNECTIVITY), ShadowToast.getTextOfLatestToast());
        ErrorCodes.showConnectionErrorsOnTaskFail(new SocketTimeoutException("slow"));
        assertEquals(text(R.string.CODE_TEST_CONN_TIMEOUT), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag(TAG).isEmpty());
    }

    @Test
    public void otherFailuresAreLoggedAsServiceUnavailable() {
        IOException failure = new IOException("stream closed");
        ErrorCodes.showConnectionErrorsOnTaskFail(failure);
        assertEquals(text(R.string.CODE_SERVICE_UNAVAILABLE), ShadowToast.getTextOfLatestToast());

        // Null is accepted too; with no exception message to use, the logged text is the
        // msgGeneralError string.
        ErrorCodes.showConnectionErrorsOnTaskFail(null);
        assertEquals(text(R.string.CODE_SERVICE_UNAVAILABLE), ShadowToast.getTextOfLatestToast());

        // Entries come in call order, and the first carries the exception's own message and the
        // exception itself.
        List<LogItem> logs = ShadowLog.getLogsForTag(TAG);
        assertEquals(2, logs.size());
        assertEquals("stream closed", logs.get(0).msg);
        assertEquals(failure, logs.get(0).throwable);
        assertEquals(text(R.string.msgGeneralError), logs.get(1).msg);
    }
}
