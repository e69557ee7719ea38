// Stand-in for the B4A runtime's Bit keyword (bitwise helpers): written from the app's calls.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int And(int n1, int n2) {
        return n1 & n2;
    }

    /** Parses value in the given radix; values up to 32 bits (e.g. "FFFFFFFF") wrap to int. */
    public static int ParseInt(String value, int radix) {
        return (int) Long.parseLong(value, radix);
    }

    public static int UnsignedShiftRight(int n, int shift) {
        return n >>> shift;
    }
}
