package pay;

import com.nf.adapter.BaseAdapter;

/**
 * The billing module, registered as "nf_pay_lib". In payMode 1 the game buys subscriptions and
 * in-app products apart; in any other mode everything goes through pay.
 */
public abstract class PayPlatform extends BaseAdapter {
    public int payMode;

    public abstract void pay(int point);

    public abstract void buyInApp(int point);

    public abstract void buySubs(int point);

    public abstract void checkSubs();
}
