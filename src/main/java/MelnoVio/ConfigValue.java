package MelnoVio;

/**
 * Values that startApp reads from the JAD: a is IOF, b the MIDlet name, c "Version " plus the
 * version, d the vendor, e and a_2 the app id (SMID), f STATS.
 */
public class ConfigValue {
    public static String a, b, c, d, e, f;
    public static int a_2;
}
