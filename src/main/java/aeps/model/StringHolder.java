/*
 * Four public mutable strings, each initialised to "" so none is null before assignment.
 */
package aeps.model;

public class StringHolder {
    public String fourth = "";
    public String third = "";
    public String first = "";
    public String second = "";
}
