/*
 * Returns the fixed platform target name "neoforge" from a single static method, in the same form
 * as the fabric variant.
 */
package architectury_inject_CatoAPI_common_0d4e624d22474e14b40da279bfe87289_2a407316ff2fff2397af62b61525b387989bbb543d50c3760c115980b03c7accCatoAPICommon121611betadevjar;

public final class PlatformMethods_neoforge {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
