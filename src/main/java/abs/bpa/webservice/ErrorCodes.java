/*
 * Maps error code strings to user-facing toast messages and reports failed network calls. Each
 * code is a String constant. checkAndShowGenericErrors compares a given code against them in one
 * switch. For a recognised code it shows a long toast through CustomToast, using the application
 * context from BulkPackingAssistantApp, and returns true. An unrecognised code, a null code, or
 * any exception while building or showing the message returns false, and the last two are logged.
 * showConnectionErrorsOnTaskFail picks its message from the type of a Throwable rather than from a
 * code.
 */
package abs.bpa.webservice;

import abs.bpa.R;
import abs.bpa.essential.BulkPackingAssistantApp;
import abs.bpa.essential.BulkPackingAssistantLog;
import abs.bpa.util.CustomToast;

import android.content.Context;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * Every constant is a compile-time String so it can serve as a case label in the switch below;
 * making one non-final or computed would stop the switch from compiling.
 */
public class ErrorCodes {

    /**
     * Generic error codes
     */
    public static final String CODE_OK = "OK";
    /**
     * Numeric codes are still Strings matched by exact equality, so "998" selects the
     * server-version message while "0998" or " 998" falls to the default branch and returns false.
     */
    public static final String CODE_APP_VERSION_TOO_OLD = "998";
    public static final String CODE_UNEXPECTED = "999";
    /**
     * Shares its case with CODE_UNEXPECTED, so both "-999" and "999" show the same
     * R.string.CODE_UNEXPECTED message.
     */
    public static final String GENERIC_ERROR = "-999";
    public static final String CODE_SERVICE_UNAVAILABLE = "1000";

    /**
     * LOGIN
     * Login specific error message numbers have 3 digits, prefixed by ERR_LOGIN_.
     */
    public static final String CODE_LOGIN_EMPTY_USER = "ERR_LOGIN_001";
    /**
     * Login codes are listed out of numeric order; only their values decide matching, and every
     * login code here has a case in the switch.
     */
    public static final String CODE_INVALIDPLANT = "ERR_LOGIN_002";
    public static final String CODE_LOGIN_INVALID_SYS_USER = "ERR_LOGIN_003";
    public static final String CODE_FULL_TASK_USER = "ERR_LOGIN_013";
    public static final String CODE_BPA_NOTLICENSED = "ERR_LOGIN_008";
    public static final String CODE_LOGIN_BPAGROUPSEQ_SETTING_INVALID = "ERR_LOGIN_016";
    public static final String CODE_INVALID_BUSINESS_UNIT = "ERR_LOGIN_017";
    public static final String CODE_BPA_PACK_BY_DEPARTMENT_INCOMPATIBILITY = "ERR_LOGIN_018";

    /**
     * Scan or error codes for locations scanning
     */
    public static final String CODE_SCAN_LOCATION_INVALID_RANGE = "ERR_LOCATION_001";
    public static final String CODE_SCAN_LOCATION_INVALID_ID = "ERR_LOCATION_002";
    public static final String CODE_SCAN_LOCATION_NOT_ACTIVE = "ERR_LOCATION_003";
    /**
     * CODE_SCAN_LOCATION_IS_RESERVED and CODE_SCAN_LOCATION_NOT_EMPTY have no case in
     * checkAndShowGenericErrors, so passing either returns false without a toast.
     */
    public static final String CODE_SCAN_LOCATION_IS_RESERVED = "ERR_LOCATION_004";
    public static final String CODE_SCAN_LOCATION_NOT_HIVE = "ERR_LOCATION_005";
    public static final String CODE_SCAN_LOCATION_NOT_EMPTY = "ERR_LOCATION_006";

    /**
     * Scan or error codes for containers scanning
     */
    public static final String CODE_SCAN_CONTAINER_INVALID_RANGE = "ERR_CONTAINER_001";
    public static final String CODE_SCAN_CONTAINER_INVALID_ID = "ERR_CONTAINER_002";
    public static final String CODE_SCAN_CONTAINER_NOT_ON_BU = "ERR_CONTAINER_003";
    public static final String CODE_SCAN_CONTAINER_NOT_ACTIVE = "ERR_CONTAINER_004";
    public static final String CODE_SCAN_CONTAINER_NOT_A_MAT_CARRY_UNIT = "ERR_CONTAINER_005";
    public static final String CODE_SCAN_CONTAINER_USED_BY_ANOTHER_ROUTE = "ERR_CONTAINER_006";
    public static final String CODE_SCAN_CONTAINER_USED_BY_ANOTHER_APPLICATION = "ERR_CONTAINER_007";
    public static final String CODE_SCAN_CONTAINER_SOIL = "ERR_CONTAINER_008";

    /**
     * Scan or error codes for license
     */
    public static final String CODE_MAXIMUM_NR_LICENSE_EXCEEDED = "ERR_LICENSE_001";

    /**
     * Scan specific error message numbers have 3 digits, prefixed by ERR_SCAN_.
     */
    public static final String CODE_SCAN_MAT_INVALID_RANGE = "ERR_SCAN_001";
    public static final String CODE_SCAN_MAT_INVALID_ID = "ERR_SCAN_002";
    public static final String CODE_SCAN_MAT_NOT_CUSTOMER_LOGO = "ERR_SCAN_003";
    public static final String CODE_SCAN_MAT_REGISTERED = "ERR_SCAN_004";
    public static final String CODE_SCAN_MAT_QUIT = "ERR_SCAN_005";
    public static final String CODE_SCAN_MAT_ASSIGNED_OR_INCIRC = "ERR_SCAN_006";
    /**
     * CODE_SCAN_MAT_NOT_EXPECTED, CODE_SCAN_MAT_INCORRECT, CODE_SCAN_MAT_ALREADY_SCANNED,
     * CODE_SCAN_REPLACEMENT_MAT, CODE_SCAN_UNDO_MAT_SCAN and CODE_SCAN_UNDO_PREVIOUS_LINE have no
     * case in the switch and return false.
     */
    public static final String CODE_SCAN_MAT_NOT_EXPECTED = "ERR_SCAN_007";
    public static final String CODE_SCAN_MAT_INCORRECT = "ERR_SCAN_008";
    public static final String CODE_SCAN_PACKING_NOTE_LINE_UPDATE_FAILED = "ERR_SCAN_009";
    public static final String CODE_SCAN_NO_ACTIVE_STOCK_LOCATION = "ERR_SCAN_010";
    public static final String CODE_SCAN_MAT_ALREADY_SCANNED = "ERR_SCAN_011";
    public static final String CODE_SCAN_MAT_NO_STORAGE_LOCATIONS = "ERR_SCAN_012";
    public static final String CODE_SCAN_MAT_NOT_ASSIGNED_TO_CUSTOMER = "ERR_SCAN_013";
    public static final String CODE_SCAN_REPLACEMENT_MAT = "ERR_SCAN_014";
    public static final String CODE_SCAN_UNDO_MAT_SCAN = "ERR_SCAN_015";
    public static final String CODE_SCAN_PLPC_DOES_NOT_EXIST = "ERR_SCAN_016";
    public static final String CODE_SCAN_REPLACEMENT_NOT_OK = "ERR_SCAN_017";
    public static final String CODE_SCAN_UNDO_PREVIOUS_LINE = "ERR_SCAN_018";
    public static final String CODE_SCAN_REPLACEMENT_LIMIT_REACHED = "ERR_SCAN_019";
    public static final String CODE_SCAN_NO_CUSTOMER_ROUTE = "ERR_SCAN_020";

    /**
     * Error Codes Mat Return
     */
    public static final String CODE_SCAN_RETURN_REASON_CODE = "ERR_RETURN_001";
    public static final String CODE_SCAN_RETURN_INVALID_STOCK_ROOM = "ERR_RETURN_002";
    public static final String CODE_SCAN_RETURN_LOCATION_TYPE_NOT_PICK = "ERR_RETURN_003";
    public static final String CODE_SCAN_RETURN_LOCATION_MAKE_EMPTY = "ERR_RETURN_004";
    public static final String CODE_SCAN_RETURN_LOCATION_NO_ACTIVE_PRODUCTS = "ERR_RETURN_005";
    public static final String CODE_SCAN_RETURN_INVALID_LOCATION_TYPE = "ERR_RETURN_006";
    public static final String CODE_SCAN_MULTIPLE_STOCKROOMS = "ERR_RETURN_007";

    /**
     * Error Codes for location check type 2 scenario
     */
    public static final String CODE_LOCATION_CHECK_TYPE2 = "LOC_CHECK_001";
    /**
     * Neither location-check code, nor CODE_OK, has a case in the switch, so
     * checkAndShowGenericErrors returns false for them.
     */
    public static final String CODE_LOCATION_CHECK_TYPE2_UNDEFINED = "LOC_CHECK_002";

    /**
     * Private so the class, which has only static members, cannot be instantiated.
     */
    private ErrorCodes() {
    }

    /**
     * Overload for codes whose messages take no arguments. The two formatted cases,
     * CODE_SCAN_MAT_REGISTERED and CODE_SCAN_MAT_ASSIGNED_OR_INCIRC, then fill their placeholders
     * from a freshly constructed ErrorCodesParam.
     */
    public static boolean checkAndShowGenericErrors(String errorCode) {

        return checkAndShowGenericErrors(errorCode, new ErrorCodesParam());
    }

    /**
     * Returns true only when a toast was shown: each case returns a show helper's result, which is
     * always true, while the default branch and the catch return false. A null errorCode makes the
     * String switch throw NullPointerException, which the catch logs and turns into false, as it
     * does for any exception from getString or CustomToast.
     */
    public static boolean checkAndShowGenericErrors(String errorCode, ErrorCodesParam errorCodeParams) {
        try {
            // A String switch matches with equals, so matching is exact and case-sensitive:
            // "err_scan_001" does not match CODE_SCAN_MAT_INVALID_RANGE.
            switch (errorCode) {
                case CODE_INVALIDPLANT:
                    return showLongCustomToast(R.string.CODE_INVALIDPLANT);

                case ErrorCodes.CODE_SERVICE_UNAVAILABLE:
                    return showLongCustomToast(R.string.CODE_SERVICE_UNAVAILABLE);

                case ErrorCodes.CODE_UNEXPECTED:
                case ErrorCodes.GENERIC_ERROR:
                    return showLongCustomToast(R.string.CODE_UNEXPECTED);

                case ErrorCodes.CODE_APP_VERSION_TOO_OLD:
                    // The app-version code is shown with the server-version message resource, not
                    // with a resource named after the code.
                    return showLongCustomToast(R.string.CODE_INCORRECT_SERVER_VERSION);

                case ErrorCodes.CODE_LOGIN_EMPTY_USER:
                    return showLongCustomToast(R.string.CODE_LOGIN_EMPTY_USER);

                case ErrorCodes.CODE_LOGIN_INVALID_SYS_USER:
                    return showLongCustomToast(R.string.CODE_LOGIN_INVALID_SYS_USER);

                case ErrorCodes.CODE_FULL_TASK_USER:
                    return showLongCustomToast(R.string.CODE_FULL_TASK_USER);

                // Invalid range and invalid id share one message, so the toast does not tell the
                // two apart.
                case ErrorCodes.CODE_SCAN_MAT_INVALID_RANGE:
                case ErrorCodes.CODE_SCAN_MAT_INVALID_ID:
                    return showLongCustomToast(R.string.CODE_SCAN_MAT_INVALID_RANGE);

                case ErrorCodes.CODE_SCAN_MAT_NOT_ASSIGNED_TO_CUSTOMER:
                    return showLongCustomToast(R.string.CODE_SCAN_MAT_NOT_ASSIGNED_TO_CUSTOMER);

                case ErrorCodes.CODE_SCAN_MAT_NOT_CUSTOMER_LOGO:
                    return showLongCustomToast(R.string.CODE_SCAN_MAT_NOT_CUSTOMER_LOGO);

                case ErrorCodes.CODE_SCAN_MAT_REGISTERED:
                    // Formats the resource with section and then location from errorCodeParams, in
                    // that order, so the resource's placeholders must follow the same order.
                    // getString runs before the toast, so a formatting failure is caught below and
                    // no toast appears.
                    return showLongMessageOnCustomToast(BulkPackingAssistantApp.getContext().getString(R.string.CODE_SCAN_MAT_REGISTERED,
                            errorCodeParams.getSection(), errorCodeParams.getLocation()));

                case ErrorCodes.CODE_SCAN_MAT_QUIT:
                    return showLongCustomToast(R.string.CODE_SCAN_MAT_QUIT);

                case ErrorCodes.CODE_SCAN_MAT_ASSIGNED_OR_INCIRC:
                    // Only the logo mat status description is passed into this message.
                    return showLongMessageOnCustomToast(BulkPackingAssistantApp.getContext().getString(R.string.CODE_SCAN_MAT_ASSIGNED_OR_INCIRC,
                            errorCodeParams.getLogoMatStatusDesc()));

                case ErrorCodes.CODE_SCAN_PACKING_NOTE_LINE_UPDATE_FAILED:
                    return showLongCustomToast(R.string.CODE_SCAN_PACKING_NOTE_LINE_UPDATE_FAILED);

                case CODE_BPA_NOTLICENSED:
                    return showLongCustomToast(R.string.CODE_BPA_NOTLICENSED);

                case CODE_MAXIMUM_NR_LICENSE_EXCEEDED:
                    return showLongCustomToast(R.string.CODE_MAXIMUM_NR_LICENSE_EXCEEDED);

                case ErrorCodes.CODE_SCAN_NO_ACTIVE_STOCK_LOCATION:
                    return showLongCustomToast(R.string.CODE_SCAN_NO_ACTIVE_STOCK_LOCATION);

                case CODE_LOGIN_BPAGROUPSEQ_SETTING_INVALID:
                    return showLongCustomToast(R.string.CODE_LOGIN_BPAGROUPSEQ_SETTING_INVALID);
                case ErrorCodes.CODE_SCAN_MAT_NO_STORAGE_LOCATIONS:
                    return showLongCustomToast(R.string.CODE_SCAN_MAT_NO_STORAGE_LOCATIONS);
                case ErrorCodes.CODE_SCAN_RETURN_REASON_CODE:
                    return showLongCustomToast(R.string.CODE_SCAN_RETURN_REASON_CODE);
                case ErrorCodes.CODE_SCAN_RETURN_INVALID_STOCK_ROOM:
                    return showLongCustomToast(R.string.CODE_SCAN_RETURN_INVALID_STOCK_ROOM);
                case ErrorCodes.CODE_SCAN_RETURN_LOCATION_MAKE_EMPTY:
                    return showLongCustomToast(R.string.CODE_SCAN_RETURN_LOCATION_MAKE_EMPTY);
                case ErrorCodes.CODE_SCAN_RETURN_INVALID_LOCATION_TYPE:
                    return showLongCustomToast(R.string.CODE_SCAN_RETURN_INVALID_LOCATION_TYPE);
                case ErrorCodes.CODE_SCAN_RETURN_LOCATION_TYPE_NOT_PICK:
                    return showLongCustomToast(R.string.CODE_SCAN_RETURN_LOCATION_TYPE_NOT_PICK);
                case ErrorCodes.CODE_SCAN_RETURN_LOCATION_NO_ACTIVE_PRODUCTS:
                    return showLongCustomToast(R.string.CODE_SCAN_RETURN_LOCATION_NO_ACTIVE_PRODUCTS);
                case ErrorCodes.CODE_SCAN_MULTIPLE_STOCKROOMS:
                    return showLongCustomToast(R.string.CODE_SCAN_MULTIPLE_STOCKROOMS);
                case ErrorCodes.CODE_SCAN_CONTAINER_INVALID_RANGE:
                    return showLongCustomToast(R.string.CODE_SCAN_CONTAINER_INVALID_RANGE);
                case ErrorCodes.CODE_SCAN_CONTAINER_INVALID_ID:
                    return showLongCustomToast(R.string.CODE_SCAN_CONTAINER_INVALID_ID);
                case ErrorCodes.CODE_SCAN_CONTAINER_NOT_ON_BU:
                    return showLongCustomToast(R.string.CODE_SCAN_CONTAINER_NOT_ON_BU);
                case ErrorCodes.CODE_SCAN_CONTAINER_NOT_ACTIVE:
                    return showLongCustomToast(R.string.CODE_SCAN_CONTAINER_NOT_ACTIVE);
                case ErrorCodes.CODE_SCAN_CONTAINER_NOT_A_MAT_CARRY_UNIT:
                    return showLongCustomToast(R.string.CODE_SCAN_CONTAINER_NOT_A_MAT_CARRY_UNIT);
                case ErrorCodes.CODE_SCAN_CONTAINER_USED_BY_ANOTHER_ROUTE:
                    return showLongCustomToast(R.string.CODE_SCAN_CONTAINER_USED_BY_ANOTHER_ROUTE);
                case ErrorCodes.CODE_SCAN_CONTAINER_USED_BY_ANOTHER_APPLICATION:
                    return showLongCustomToast(R.string.CODE_SCAN_CONTAINER_USED_BY_ANOTHER_APPLICATION);
                case ErrorCodes.CODE_SCAN_CONTAINER_SOIL:
                    // From here on, several codes map to msg-prefixed resources rather than
                    // resources named after the code, so renaming a constant does not affect which
                    // text is shown.
                    return showLongCustomToast(R.string.msgMatCarryUnitNotClean);
                case ErrorCodes.CODE_INVALID_BUSINESS_UNIT:
                    return showLongCustomToast(R.string.msgInvalidBusinessUnit);
                case ErrorCodes.CODE_SCAN_PLPC_DOES_NOT_EXIST:
                    return showLongCustomToast(R.string.msgPLPCNotExist);
                case ErrorCodes.CODE_SCAN_REPLACEMENT_NOT_OK:
                    return showLongCustomToast(R.string.msgReplacementNotOK);
                case ErrorCodes.CODE_SCAN_REPLACEMENT_LIMIT_REACHED:
                    return showLongCustomToast(R.string.msgEnoughMats);
                case ErrorCodes.CODE_SCAN_NO_CUSTOMER_ROUTE:
                    return showLongCustomToast(R.string.msgNoActiveRoutes);
                case ErrorCodes.CODE_SCAN_LOCATION_INVALID_RANGE:
                    return showLongCustomToast(R.string.msgInvalidLocationIdCode);
                case ErrorCodes.CODE_SCAN_LOCATION_INVALID_ID:
                    return showLongCustomToast(R.string.msgInvalidStockLocation);
                case ErrorCodes.CODE_SCAN_LOCATION_NOT_ACTIVE:
                    return showLongCustomToast(R.string.msgStockLocationNotActive);
                case ErrorCodes.CODE_SCAN_LOCATION_NOT_HIVE:
                    return showLongCustomToast(R.string.msgStockLocationNotHive);
                case ErrorCodes.CODE_BPA_PACK_BY_DEPARTMENT_INCOMPATIBILITY:
                    return showLongCustomToast(R.string.msgBPAPackByDepartmentIncompatible);
                // Codes without a case fall here, and false tells the caller that no message was
                // shown.
                default:
                    return false;
            }
        } catch (Exception e) {
            // Logged with an empty tag and message, so only the exception itself identifies the
            // failure in the log.
            BulkPackingAssistantLog.e("", "", e);
            return false;
        }
    }

    /**
     * Always returns true so each switch case can return its result directly as the handled flag.
     */
    public static boolean showLongCustomToast(int stringId) {
        CustomToast.showLong(BulkPackingAssistantApp.getContext(), stringId);
        return true;
    }

    /**
     * Same as showLongCustomToast but takes text that is already built, such as a formatted
     * resource string.
     */
    public static boolean showLongMessageOnCustomToast(String message) {
        CustomToast.showLong(BulkPackingAssistantApp.getContext(), message);
        return true;
    }

    /**
     * Chooses a toast from the failure type: a ConnectException gives the connectivity message, a
     * SocketTimeoutException gives the timeout message, and anything else, including null, gives
     * the service-unavailable message.
     */
    public static void showConnectionErrorsOnTaskFail(Throwable t) {
        // ConnectException and SocketTimeoutException are unrelated subclasses, so their order
        // does not matter, but both must be tested before the t != null branch, which would
        // otherwise take them.
        Context ctx = BulkPackingAssistantApp.getContext();
        //failure due to broken connection
        if (t instanceof ConnectException) {
            CustomToast.showLong(ctx, ctx.getString(R.string.CODE_DEVICE_CONNECTIVITY));
        } else if (t instanceof SocketTimeoutException) {
            CustomToast.showLong(ctx, ctx.getString(R.string.CODE_TEST_CONN_TIMEOUT));
        } else if (t != null) {
            // Any other non-null Throwable is logged with its message before the generic toast;
            // the two network cases above are not logged.
            BulkPackingAssistantLog.e(ErrorCodes.class.getName(), t.getMessage(), t);
            CustomToast.showLong(ctx, ctx.getString(R.string.CODE_SERVICE_UNAVAILABLE));
        } else {
            // A null Throwable has no message or stack, so the general-error resource text is
            // logged instead, with no exception attached.
            BulkPackingAssistantLog.e(ErrorCodes.class.getName(), ctx.getString(R.string.msgGeneralError), null);
            CustomToast.showLong(ctx, ctx.getString(R.string.CODE_SERVICE_UNAVAILABLE));
        }
    }
}
