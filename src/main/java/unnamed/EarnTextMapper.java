/*
 * Maps a PurchaseOption to display text using the held Context: id 0 formats its amount as a yuan
 * string, and any other id builds an HTML list item describing how the option is unlocked.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.jvm.functions.Function1;

public final class EarnTextMapper implements Function1 {
    public final int id;
    public final Context replicateField;

    public EarnTextMapper(Context context, int id) {
        this.id = id;
        this.replicateField = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = this.replicateField;
        PurchaseOption option = (PurchaseOption) obj;
        switch (this.id) {
            case 0: {
                option.getClass();
                // Amount is stored in hundredths of a yuan
                BigDecimal amount = BigDecimal.valueOf(option.amountCent, 2);
                // Scale 2 turns cents into yuan and trailing zeros are dropped: 1250 becomes 12.50
                // then 12.5, and 10000 becomes 100.00 then 1E+2, which toPlainString prints as
                // 100. Zero is replaced by a scale-0 value so it prints as 0.
                BigDecimal normalized = amount.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                        : amount.stripTrailingZeros();
                String string = context.getString(com.wh.yuyabo.R.string.earn_amount_yuan, normalized.toPlainString());
                string.getClass();
                return string;
            }
            default: {
                option.getClass();
                EarnQualificationResp qualification = option.tier;
                Integer signDays = qualification == null ? null : qualification.getContinuousSignDays();
                String text;
                // A missing qualification or zero sign days gives the default text. Positive days
                // give the sign text with the day count, and a null or negative count gives the
                // unknown text.
                if (qualification == null || (signDays != null && signDays.intValue() == 0)) {
                    text = context.getString(com.wh.yuyabo.R.string.earn_rules_unlock_default, ErrorFormatter.formatDecimal(option));
                    text.getClass();
                } else {
                    text = signDays != null && signDays.intValue() > 0 ? context.getString(com.wh.yuyabo.R.string.earn_rules_unlock_sign, ErrorFormatter.formatDecimal(option), signDays) : context.getString(com.wh.yuyabo.R.string.earn_rules_unlock_unknown, ErrorFormatter.formatDecimal(option));
                    text.getClass();
                }
                // The chosen text is HTML-escaped before being wrapped in li tags.
                return StringHelper.concatThree("<li>", TextUtils.htmlEncode(text), "</li>");
            }
        }
    }
}
