/*
 * Same shape as PlatformMethods, but its single static method always returns "neoforge" and holds
 * no state.
 */
package architectury_inject_CatoAPI_common_0d4e624d22474e14b40da279bfe87289_23427070c9f407891660668aa174460a55f04502a08a24ed2415911fc735f940CatoAPICommon262133betadevjar;

public final class PlatformMethods_neoforge {

    public static String getCurrentTarget() {
        return "neoforge";
    }
}
