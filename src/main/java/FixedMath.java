/**
 * <p/>
 * The FixedMath class serves two purposes: to convert integers
 * into fixed-point numbers (which are stored as an integer value), and to
 * provide some basic fixed-point math primitives so we don't have to keep
 * converting the numbers back and forth.
 */
public final class FixedMath {
    /**
     * This is the number of fractional bits in our fixed-point numbers.
     * Adjusting this value will govern the different between fixed-point
     * numbers with a high precision but limited range, and fixed-point
     * numbers with with a lower precision but broader range.
     */
    private static int fracBits = 0, fracMask = 0, decimalDigits, decimalScale;

    /**
     * Set once in the static block. one is 4096, which is 1.0 with 12 fractional bits. pi is
     * truncated, so 3.14159... * 4096 gives 12867.
     */
    private static int
            one,
            pi;

    /**
     * Each scaled table holds its seeds shifted right by the amount set in the static block.
     * Shifting a negative seed rounds toward minus infinity.
     */
    private static final int seedsA[] = {16342350, 356589659};
    private static int scaledA[] = new int[seedsA.length];
    private static final int seedsB[] = {-20110432, 79737141, 227756102, 1686557206};
    private static int scaledB[] = new int[seedsB.length];
    private static final int seedsC[] = {1431655765, 858993459, 613566760, 477218077, 390489238, 328862160,
            317788895};
    private static int scaledC[] = new int[seedsC.length];
    private static final int seedsD[] = {357913941, -5965232, 142029, -3550, 88};
    private static int scaledD[] = new int[seedsD.length];

    /***********************************************************************
     *	static {}
     *
     *	Static initializer for the fixed-point math class. This sets the
     *	constants and lookup tables of the class.
     ***********************************************************************/
    static {
        int          i;

        /***************************************************************************
         * Initialize configurable variables.
         ***************************************************************************/
        fracBits = 12;
        one = 1 << fracBits;
        //one = 4096
        // in binary 4096 = 1,0000,0000,0000

        // Pi in fixed-point format.
        pi = (int) (3.141592653589 * one);

        // Scaled copies of the seed tables.
        for (i = 0; i < seedsA.length; i++)
            scaledA[i] = seedsA[i] >> 19;
        for (i = 0; i < seedsB.length; i++)
            scaledB[i] = seedsB[i] >> 18;
        for (i = 0; i < seedsC.length; i++)
            scaledC[i] = seedsC[i] >> 19;
        for (i = 0; i < seedsD.length; i++)
            scaledD[i] = seedsD[i] >> 19;

        // Create a mask of the fractional bits, then count the decimal
        // digits of one.
        fracMask = one - 1;

        // Counts the decimal digits of one: 4096, 409, 40, 4 gives decimalDigits 4 and
        // decimalScale 10000.
        decimalScale = 1;
        decimalDigits = 0;
        for (int rest = one; rest != 0; rest /= 10) {
            decimalScale *= 10;
            decimalDigits++;
        }
    }

    /***********************************************************************
     *	toFixed(int i)
     *
     *	Converts an integer into a fixed-point number.
     *
     *	i (int):	The integral value.
     *
     *	Result (int):	A fixed-point representation of the passed-in value.
     ***********************************************************************/
    public static int toFixed(int i)
    {
        // Shifts the magnitude so both signs scale alike: 3 gives 12288 and -3 gives -12288.
        // Magnitudes above 524287 overflow.
        if (i >= 0)
            return i << fracBits;
        else
            return -(-i << fracBits);
    }

    /***********************************************************************
     *	fromFixed(int f)
     *
     *	Coverts a fixed-point number into a single integer value.
     *
     *		f (int):	A fixed-point number.
     *
     *	Result (int):	The fixed point parameter converted into an integer
     *					value, with the fractional part rounded toward zero.
     ***********************************************************************/
    public static int fromFixed(int f)
    {
        // Shifting the magnitude truncates toward zero. -6144 (-1.5) gives -1, where a plain
        // arithmetic shift would give -2.
        if (f >= 0)
            return f >> fracBits;
        else
            return -(-f >> fracBits);
    }

    /***********************************************************************
     *	roundFixed(int f)
     *
     *	Rounds a fixed-point number up to the next integral value.
     *
     *		f (int):	A fixed-point number.
     *
     *	Result (int):	The rounded fixed-point number.
     ***********************************************************************/
    public static int roundFixed(int f)
    {
        boolean     negative;

        // Rounds toward positive infinity for both signs. 6144 (1.5) gives 8192 (2.0), and -6144
        // gives -4096 (-1.0). Whole values are returned unchanged.
        if (f < 0) {
            f = -f;
            negative = true;
        }
        else
            negative = false;

        if ((f & fracMask) == 0) {
            // Value is already rounded.
            if (negative)
                return -f;
            else
                return f;
        }
        else {
            // Round it.
            if (negative)
                return -(f & ~fracMask);
            else
                return (f & ~fracMask) + one;
        }
    }

    /***********************************************************************
     *	divide(int d, int f)
     *
     *	Divides two fixed-point numbers. This calculates
     *
     *				(d << fracBits) / f
     *
     *	But normalizes the numerator and denominator first to try to
     *	prevent an overflow.
     *
     *		d (int):	The dividend.
     *		f (int):	The divisor.
     *
     *	Result (int):	A fixed point number representing (d / f).
     ***********************************************************************/
    public static int divide(int d, int f)
    {
        int			result;
        int		    signedness;

        // A zero dividend gives 0 even for a zero divisor. A zero divisor otherwise saturates to
        // the largest magnitude with the dividend's sign, and 0x80000001 is the negative of
        // 0x7FFFFFFF.
        if (d == 0)
            return 0;
        else if (f == 0) {
            if (d >= 0)
                return 0x7FFFFFFF;
            else
                return 0x80000001;
        }

        if (d < 0) {
            signedness = -1;
            d = -d;
        }
        else {
            signedness = 0;
        }

        if (f < 0) {
            // signedness ends as -1 only when exactly one operand was negative.
            signedness ^= -1;
            f = -f;
        }

        int topDbits = 0;
        int topFbits = 0;

        // Counts how far d can shift left so that its top bit lands on bit 30, which keeps the
        // dividend positive.
        while ((d & (1 << (30-topDbits))) == 0)
            topDbits++;
        // Counts the trailing zero bits of f, so the right shift below drops no set bits.
        while ((f & (1 << topFbits)) == 0)
            topFbits++;

        // Restores the scale lost by both shifts. For 2.0 / 1.0, which is 8192 / 4096, topDbits is
        // 17 and topFbits is 12. So (8192 << 17) / 1 = 2^30, and offset -17 shifts it back to
        // 8192.
        int offset = fracBits - (topDbits + topFbits);

        result = (d << topDbits) / (f >> topFbits);

        if (offset > 0)
            result = result << offset;
        else
            result = result >> -offset;

        if (signedness == -1)
            return -result;
        else
            return result;
    }
}
