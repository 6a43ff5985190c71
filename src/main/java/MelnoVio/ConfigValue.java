package MelnoVio;

/**
 * Values that startApp reads from the JAD; smid and appId both hold SMID, as text and as a number.
 */
public class ConfigValue {
    public static String iof, midletName, versionLabel, vendor, smid, stats;
    /**
     * This is SMID parsed as a number; HTTPPost sends the text form in smid.
     */
    public static int appId;
}
