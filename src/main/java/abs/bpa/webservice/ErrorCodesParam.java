/*
 * Gson sets these fields by reflection from JSON keys of the same names, so renaming a field
 * breaks its mapping; an absent key leaves the field null.
 */
package abs.bpa.webservice;

/**
 * Details that the server sends with some error codes; Gson fills the fields from the JSON
 * response.
 */
public class ErrorCodesParam {

    private String section;
    private String location;
    private String logoMatStatusDesc;

    public String getSection() {
        return section;
    }

    public String getLocation() {
        return location;
    }

    public String getLogoMatStatusDesc() {
        return logoMatStatusDesc;
    }
}
