package unnamed;

/** The same identity map under the name that three generated classes use. */
public class IdentityMap extends ParcelIdentityMap {
}
