/*
 * Holds the application context in a static field once Android runs onCreate, so static helpers
 * elsewhere can reach resources and settings without a Context of their own. The three getters
 * read the default SharedPreferences again on every call, so a changed setting takes effect on the
 * next read. Each getter returns null while its key is unset.
 */
package abs.bpa.essential;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The application class that the manifest names. It keeps the application context for the
 * static helpers and reads the server settings from the default SharedPreferences on every call.
 */
public class BulkPackingAssistantApp extends Application {

    /**
     * Setting keys. The username and password are stored already AES-256 encrypted, as the server
     * takes them.
     */
    public static final String KEY_SERVER_ADDRESS = "server_address";
    public static final String KEY_AES256_ENCRYPTED_USERNAME = "aes256_encrypted_username";
    public static final String KEY_AES256_ENCRYPTED_PASSWORD = "aes256_encrypted_password";

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Calls to getContext or the setting getters made before this line runs see a null
        // context.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The full base URL of the REST service, ending in a slash. There is no default address.
     */
    public static String getServerAddress() {
        return getSettings().getString(KEY_SERVER_ADDRESS, null);
    }

    public static String getAES256EncryptedUsername() {
        return getSettings().getString(KEY_AES256_ENCRYPTED_USERNAME, null);
    }

    public static String getAES256EncryptedPassword() {
        return getSettings().getString(KEY_AES256_ENCRYPTED_PASSWORD, null);
    }

    private static SharedPreferences getSettings() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
