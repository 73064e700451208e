/*
 * Checked exception carrying a numeric error code and optional detail text. getMessage turns these
 * into a message. Each known code gives "Error <code>" with a fixed description and the detail
 * wrapped in bold tags. Any other code gives the detail alone.
 */
package lanlaren.utils;

public class PageException extends Exception{
    public static final int PAGE_ALREADY_REGISTERED = 101;
    public static final int PAGE_NOT_REGISTERED = 102;
    public static final int SERVICE_REGISTRY_NOT_INSTALLED = 103;
    public static final int PAGE_NOT_FOUND = 104;
    public static final int DEREGISTRATION_DENIED = 105;
    public static final int NO_VERSION_STORED = 106;
    public static final int NOT_HTML_PAGE = 107;

    /**
     * Codes in the 300 range, kept apart from the 100-range page codes above; getMessage formats
     * both groups the same way.
     */
    public static final int NO_PAGES_FOR_USER = 301;
    public static final int MISSING_ATTRIBUTE = 302;

    public int errorCode;
    public String detail;

    /**
     * Leaves detail null, so a known code's message ends with <b>null</b> through string
     * concatenation.
     */
    public PageException(int errorCode) {
        this.errorCode = errorCode;
    }
    public PageException(int errorCode,String detail) {
        this.errorCode = errorCode;
        this.detail=detail;
    }
    /**
     * Leaves errorCode at 0, which matches no case, so getMessage falls to the default and returns
     * just this detail.
     */
    public PageException(String detail) {

        this.detail=detail;
    }
    /**
     * Example: new PageException(104, "index") gives "Error 104 Page is not found or can not be
     * accessed<b>index</b>"; this case alone puts no colon after the code.
     */
    public String getMessage(){
        switch(errorCode){
            case PAGE_ALREADY_REGISTERED:
                return "Error "+errorCode+
                        ": Page already registered"+"<b>"
                        +detail+"</b>";
            case PAGE_NOT_REGISTERED:
                return "Error "+errorCode+
                        ": Page is not registered"
                        +"<b>"+detail+"</b>";
            case SERVICE_REGISTRY_NOT_INSTALLED:
                return "Error "+errorCode+
                        ": Service registery is not installed"
                        +"<b>"+detail+"</b>";
            case PAGE_NOT_FOUND:
                return "Error "+errorCode+
                        " Page is not found or can not be accessed"
                        +"<b>"+detail+"</b>";
            case DEREGISTRATION_DENIED:
                return "Error "+errorCode+
                        ": Page deregistration denied due to " +
                        "unauthorizaed Ownership"
                        +"<b>"+detail+"</b>";
            case NO_VERSION_STORED:
                return "Error "+errorCode+
                        ": No Version is stored for this Page at" +
                        " the given time"+
                        "<b>"+detail+"</b>";
            case NOT_HTML_PAGE:
                return "Error "+errorCode+
                        ": Not HTML tag is found: this may not be an "+
                        "HTML page"+
                        "<b>"+detail+"</b>";
            case NO_PAGES_FOR_USER:
                return "Error "+errorCode+
                        ": No Pages are registered for this user" +
                        "<b>"+detail+"</b>";
            case MISSING_ATTRIBUTE:
                return "Error "+errorCode+
                        ": A missing attribute" +
                        "<b>"+detail+"</b>";
            // Reached by the code-less constructor and by any unlisted code; returns null when
            // detail was never set.
            default:
                return detail;



        }
    }
    /**
     * Returns only the built message, without the class-name prefix that Throwable's toString
     * would add.
     */
    public String toString(){
        return getMessage();
    }
}
