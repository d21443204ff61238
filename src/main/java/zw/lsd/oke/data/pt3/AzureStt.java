/*
 * Provides an uninstantiable holder whose extension registration adds nothing to the given
 * registry.
 */
package zw.lsd.oke.data.pt3;

public final class AzureStt {
  private AzureStt() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
