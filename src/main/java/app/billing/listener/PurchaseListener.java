/*
 * Two no-argument callbacks, one for a successful and one for a failed purchase.
 */
package app.billing.listener;

/**
 * Told how a purchase through the billing client ended.
 */
public interface PurchaseListener {
    void onPurchaseSuccess();

    void onPurchaseFailure();
}
