package util.text;

public class TextUtils2 extends TextBase
{
    /**
     * Returns a string containing the first [n] characters from this string, or the entire string if this string is shorter.
     *
     * **Note** that this method does *not* allow you to treat a Unicode character outside the basic multilingual plane (represented by
     * a surrogate pair of two `Char`s) as a unit.  It may return a string ending in a single leading surrogate, which is an invalid
     * Unicode sequence.
     */
    public final static String take(String text, int n)
    {
        if (n >= 0)
        {
            // Clamping to the length returns the whole text instead of throwing when n exceeds it,
            // and n of 0 gives an empty string.
            return text.substring(0, n > text.length() ? text.length() : n);
        } else
        {
            String message = "Requested character count " + n + " is less than zero.";
            throw new IllegalArgumentException(message);
        }
    }
}
