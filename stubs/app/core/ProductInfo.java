// Stand-in for Play Billing's ProductDetails; the stand-in billing never produces one.
package app.core;

public class ProductInfo {
}
