/*
 * invoke casts the stored receiver to the class that kind selects, calls one no-argument method on
 * it and returns Unit; the receiver and the reference metadata are kept by FunctionReferenceImpl.
 */
package unnamed;

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScalePermissionPrepActivity;
import com.brivelix.user.impl.ui.activity.UserMineFeedbackSubmitActivity;

import cn.jiguang.verifysdk.api.JVerifyLoginBtClickCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to a method without arguments, bound to its receiver; kind says which method invoke
 * calls.
 */
public final class AdActiveFunction extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    /**
     * kind is stored beside the reference data and read only in invoke.
     */
    public AdActiveFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 1, 2, 3, 9, 12 and 17 each name a method; any other kind falls to the default, so
        // the receiver must then be a ScalePermissionPrepActivity, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 1:
                ((ArticleDetailActivity) this.receiver).onArticlePageFinished();
                break;
            case 2:
                ((SmsLoginViewModel) this.receiver).sendVerificationCode();
                break;
            case 3:
                ((WechatLoginHost) this.receiver).startWechatLogin();
                break;
            case 9:
                ((JVerifyLoginBtClickCallback) this.receiver).login();
                break;
            case 12:
                ((ScalePermissionPrepActivity) this.receiver).openLocationSettings();
                break;
            case 17:
                ((UserMineFeedbackSubmitActivity) this.receiver).pickImages();
                break;
            default:
                ((ScalePermissionPrepActivity) this.receiver).requestBlePermissions();
                break;
        }
        // Function0 must return a value, so Unit.INSTANCE is returned as the empty result.
        return Unit.INSTANCE;
    }
}
