package validation;

/** Stand-in for the Facebook SDK's argument validation. */
public final class Validator {
    public static void requireNotEmpty(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Argument '" + name + "' cannot be empty");
        }
    }
}
