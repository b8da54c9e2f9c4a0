/*
 * Gathers string constants under names so that other code shares one spelling. The class has only
 * public static final String fields and no behaviour.
 */
package com.selberex.warehouseapp.connection;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that reads it.
 * After changing a value, rebuild those classes too, or they keep the old text.
 */
public class FDE {
    /**
     * CID and DE sit apart from the rest, and their values match their names exactly.
     */
    public static final String CID = "CID";
    public static final String DE = "DE";

    /**
     * A value's case can differ from its field name: DST holds "Dst" and OV holds "Ov". A
     * case-sensitive comparison against "DST" would not match.
     */
    public static final String DST = "Dst";
    public static final String DET = "Det";
    public static final String ADOM = "ADOM";
    public static final String ADOL = "ADOL";
    public static final String OV = "Ov";
    public static final String CIV = "Civ";
    public static final String CIVE = "Cive";
    public static final String COV = "Cov";
    public static final String COVE = "Cove";
    public static final String RE = "Re";
    public static final String FW = "FW";
    public static final String CCIV = "CCIV";
    public static final String CCOV = "CCOV";
    public static final String FWT = "FWT";
    public static final String DT = "DT";
    public static final String FWD = "FWD";
    /**
     * NA, ENABLED and DISABLED have the same values as the same-named fields in FFA, so the two
     * classes give equal strings for them.
     */
    public static final String NA = "N/A";
    public static final String DISABLED = "Disabled";
    public static final String ENABLED = "Enabled";
    /**
     * The hw and df series use lowercase values that repeat the name's digits verbatim; for
     * example, DF10 holds "df10".
     */
    public static final String HW1 = "hw1";
    public static final String HW2 = "hw2";
    public static final String HW4 = "hw4";
    public static final String DF1 = "df1";
    public static final String DF2 = "df2";
    public static final String DF3 = "df3";
    public static final String DF4 = "df4";
    public static final String DF5 = "df5";
    public static final String DF6 = "df6";
    public static final String DF8 = "df8";
    public static final String DF9 = "df9";
    public static final String DF10 = "df10";
    public static final String DF11 = "df11";
    public static final String DF12 = "df12";
    public static final String DF13 = "df13";
    public static final String DF14 = "df14";
    public static final String DF15 = "df15";
    public static final String DF16 = "df16";
    public static final String DF17 = "df17";
    public static final String DF22 = "df22";
    public static final String DF23 = "df23";
    public static final String DF24 = "df24";
    public static final String DF25 = "df25";
    public static final String DF26 = "df26";
    /**
     * In the r series the digits follow the letter directly, so R21 is "r21" and R210 is "r210".
     * Sorted as text, "r210" comes before "r22", which matters to any code that orders these
     * values.
     */
    public static final String R21 = "r21";
    public static final String R22 = "r22";
    public static final String R23 = "r23";
    public static final String R24 = "r24";
    public static final String R25 = "r25";
    public static final String R26 = "r26";
    public static final String R27 = "r27";
    public static final String R28 = "r28";
    public static final String R29 = "r29";
    public static final String R210 = "r210";
    public static final String R211 = "r211";
    public static final String R212 = "r212";
    public static final String R213 = "r213";
    public static final String R214 = "r214";
    public static final String R215 = "r215";
    public static final String R216 = "r216";
    public static final String R217 = "r217";
    public static final String R218 = "r218";
    public static final String R220 = "r220";
    public static final String R221 = "r221";
    public static final String R222 = "r222";
    /**
     * The r3 series follows the same pattern with a leading 3, so R31 and R310 are likewise
     * distinct strings.
     */
    public static final String R31 = "r31";
    public static final String R32 = "r32";
    public static final String R33 = "r33";
    public static final String R34 = "r34";
    public static final String R35 = "r35";
    public static final String R36 = "r36";
    public static final String R37 = "r37";
    public static final String R38 = "r38";
    public static final String R39 = "r39";
    public static final String R310 = "r310";
    public static final String R311 = "r311";
    public static final String R312 = "r312";
    public static final String R313 = "r313";
    public static final String R314 = "r314";
    public static final String R315 = "r315";
    public static final String R316 = "r316";
    public static final String R317 = "r317";
    public static final String R318 = "r318";
    public static final String R320 = "r320";
    public static final String R321 = "r321";
    public static final String R322 = "r322";
    /**
     * Each p, vc, tc, td and dw constant holds its own name in lowercase.
     */
    public static final String P11 = "p11";
    public static final String P12 = "p12";
    public static final String P13 = "p13";
    public static final String P14 = "p14";
    public static final String P15 = "p15";
    public static final String P21 = "p21";
    public static final String P22 = "p22";
    public static final String P23 = "p23";
    public static final String P24 = "p24";
    public static final String P25 = "p25";
    public static final String VC1 = "vc1";
    public static final String VC2 = "vc2";
    public static final String VC3 = "vc3";
    public static final String VC4 = "vc4";
    public static final String VC5 = "vc5";
    public static final String VC6 = "vc6";
    public static final String VC7 = "vc7";
    public static final String VC8 = "vc8";
    public static final String TC1 = "tc1";
    public static final String TC2 = "tc2";
    public static final String TC3 = "tc3";
    public static final String TD1 = "td1";
    public static final String TD2 = "td2";
    public static final String TD3 = "td3";
    public static final String DW1 = "dw1";
    public static final String DW2 = "dw2";
    public static final String DW3 = "dw3";
    public static final String DW4 = "dw4";
    /**
     * GV keeps upper case in its value, unlike the lowercase series above it.
     */
    public static final String GV = "GV";
}
