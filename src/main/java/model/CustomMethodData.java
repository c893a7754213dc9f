/*
 * Carries one string field, type, for a custom method call.
 */
package model;

public class CustomMethodData {
    public String type;
}
