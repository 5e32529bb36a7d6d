/*
 * Reports the fixed platform name "fabric" as the current target, with no other logic.
 */
package architectury_inject_CatoAPI_common_0d4e624d22474e14b40da279bfe87289_004e6536e4708703c6a0dcb0177caaae2bdd0b995dd8945cc1c2b2771e7122edCatoAPICommon261115betadevjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
