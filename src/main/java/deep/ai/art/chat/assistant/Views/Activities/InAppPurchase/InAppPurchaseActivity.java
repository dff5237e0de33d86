/*
 * Builds a billing Dispatcher for the two product ids taken from string resources. Each purchase
 * button then launches its own product through the static Dispatcher.launchPurchase, with this
 * activity. The click lambdas read the billing field when clicked, after onCreate has set it.
 */
package deep.ai.art.chat.assistant.Views.Activities.InAppPurchase;

import android.os.Bundle;

import app.core.Dispatcher;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LangugeBaseActivity;

import java.util.Arrays;

/**
 * Purchase screen: one button per subscription plan, bought through Dispatcher's billing role.
 * The close button leaves the screen.
 */
public final class InAppPurchaseActivity extends LangugeBaseActivity {
    public Dispatcher billing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchase);
        String first = getString(R.string.iap_product_first);
        String second = getString(R.string.iap_product_second);
        // The ids passed here are the same two strings the buttons launch, so every purchasable id
        // is in the list the Dispatcher was given.
        billing = new Dispatcher(this, Arrays.asList(first, second));
        findViewById(R.id.purchase_first).setOnClickListener(v -> Dispatcher.launchPurchase(billing, this, first));
        findViewById(R.id.purchase_second).setOnClickListener(v -> Dispatcher.launchPurchase(billing, this, second));
        findViewById(R.id.purchase_close).setOnClickListener(v -> finish());
    }
}
