/*
 * Shows a fixed embedded image at 80% scale and rotates it forever, either as a gentle
 * back-and-forth swing or as a burst of shakes, depending on mode. setupView runs its setup once
 * per instance, guarded by an atomic flag. It also queues a ModeSwitchRunnable, which picks the
 * animation on a later pass of the UI loop. Both animations keep the running animator in one
 * shared field, and detach and visibility changes use that field to cancel and restart it. The
 * pivot comes from the measured size, or from the fallback size given to the constructor when the
 * view has not been laid out yet.
 */
package com.obtara.sdk.view.motion;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.concurrent.atomic.AtomicBoolean;

import com.obtara.sdk.core.view.image.BitmapLoader;
import unnamed.CommonUtils4;

public class RotatingImageView extends AppCompatImageView {

    /**
     * Deferred through post so that choosing the animation and computing the pivot happen after
     * the constructors finish, when the fallback sizes are set and layout may have run. Mode 1
     * selects the shake; every other value falls through to the swing.
     */
    public class ModeSwitchRunnable implements Runnable{

        @Override
        public void run() {
            int mode = RotatingImageView.this.mode;
            if(mode==1){
                RotatingImageView.this.startShake();
            }else{
                RotatingImageView.this.startRotation();
            }
        }
    }
    /**
     * Holds the most recently started animation. It stays null until the posted runnable has run,
     * so cancelling or restarting does nothing before then.
     */
    private ObjectAnimator animator;

    // 0->旋转样式
    // 1->摇动
    private int mode = 0;
    /**
     * Used as the pivot basis only while getWidth or getHeight still reports 0. Both stay 0 when
     * the attribute-set constructors are used.
     */
    private int fallbackWidth;
    private int fallbackHeight;
    /**
     * The delegated constructor already runs setupView and posts the runnable, so the second
     * setupView call does nothing. The fallbacks still arrive in time because the posted runnable
     * only runs after this constructor returns.
     */
    public RotatingImageView(Context context,int width,int height) {
        this(context,null);
        this.fallbackWidth = width;
        this.fallbackHeight = height;
        setupView();
    }

    public RotatingImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RotatingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }
    private void cancelAnimation() {
        if(animator!=null){
            animator.cancel();
        }
    }
    /**
     * Keeps setup to a single run across the chained constructors; compareAndSet lets only the
     * first call through.
     */
    private AtomicBoolean initialized = new AtomicBoolean();
    private void setupView() {
        if(initialized.compareAndSet(false,true)){
            setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Loads the image from the inline string literal. The CENTER_INSIDE scale type set
            // just above keeps the image within the view bounds without enlarging it.
            BitmapLoader.load(this,"iVBORw0KGgoAAAANSUhEUgAAAM4AAADOCAMAAABBwc32AAAAyVBMVEUAAAD////9/f34+Pj6+vr19fXw8PDy8vLl5eXY2Njp6em/v7/h4eHb29u2trazs7Pr6+vd3d3t7e3Nzc3f39+wsLCdnZ3T09PKysrDw8Onp6fGxsZxcXGampqXl5eDg4Pn5+e6urqPj4+kpKTV1dW4uLirq6ugoKDIyMjBwcFhYWGJiYnR0dHPz8+AgIB7e3uMjIySkpKpqalsbGxnZ2eGhoZcXFyjo6N9fX12dnZXV1eUlJRPT0+8vLytra3MzMxJSUlDQ0N4eHgZZSyLAAAAAXRSTlMAQObYZgAADHxJREFUeNrs2+ly2kAMAGBJ67XBYBtsThMI9xEIRwKlaQohff+H6kEmponvq9Dh+83ACMurtVaGq6urq6urq6urq6tLZQ46D/Cf6NUykkC8fd+Ci7fKFSXCP6igwUXbDPq6gO9I2sHlGhqygH8Te3CZmvUSJ/yIFLhAG7WvE9oRK3BpTENm6IDqcFGaEyvJ7OThckw7ii6gKz6EC7GfyQJ6IQMuQaWR5+iHPIVzN+1kRUJ/BBXO294ql3704YyNrHLpk9iEM9XdFSXCgGgCZ6lcLQgYQukGzs5onHdOsgsrPd2d4rySXVrpKVdlAaNob+BcmGOXcnlhpaeVK7reMLydEelCSs+tVnXdX7JMrTdfNIuEngpdiCp6O4ahMxKr2vwVfjE5ehJyEFX0dowzXso9f4OjpY7eivDPbDp99yRrGz2rMPoLRxxB2qx2jHuS7W8PcGLA0BuNIWVWO8YZL3ZW3+HE9+Wk4BS3cm9kRXyTmUPazL5OritZY/sIpxblmcMujuVzrfXhcGdm8IjtIWUNCd2Iua9waj0aO6x9gvzSe4IjU8KjKqQry9BV7RUs31o5xT56krLa9GB9sP9vSo8hoCsqw7uN1hfJ4ebKNe/glPb2vUIHUrSX0Gc4N72XNnPcJjzCBxsZjxRIkYJeqncA8GWVK3Fy2SZ8ZuCRNILUrHT0wvpl02pF224TbJnsLd4dpMbk6E1g5LBNqPVuwMlT/njxsl1IzZBhSCRmtdtXcFEn5Pl6E9619rt6pwkJqogYCi/uWnfgbv7y8mBdvKma1RkhidUKJGaeweCEzLj3GPrshPQ6JMYg9M1ayaI9drAcJMXkGIRUzK2+QxALmy6dPoKE3JTQm1Uut8GS7NG0fbalPiQlR+iLUAicZM1ciaMtfQUJaYnojSRF7X4LGMzMudnDTUjIl76PJKtX1hBQTqR/0u7VmEeS3Q8XENiOowv+AEm5bbsm2aB7gOC2IrrhW0hMjRzbUPXRHYSiELppTyExWwltMNkwbyCkkfjvjhZuSvb7y0Niq7/eggTV6UOS5Sf2+8vb7mYBfozRjViGJFWkT+0YGxu12i7I+ZJS057BQwOdUaEMifqSxXe8tjzY7laM90YBMV0ZhA1HKNRWkLCBgG9Yw672tyZFjn9hJTVELSMpO1hC4qYFfJP5anvcQ/gJr4KzTdu2Q1qv3EEaDHxjfMi0J7PWZmiLiuBMlT51SO8fniAlQ2bbUW7W3Q7hhSo4G7O/1/3B9ACp+ZE//oHDb6crmdc4EdfA0brKrPss93wHqaoLYlbdnJRW895KslAThWs1zwVBYLLVvErPV/W0cLZ8jhMxFVw8bYcPD73NK3y2rFSWkI7lwP/M2izcKElWFkW5OoTEPT0YAcaJrHXdm3XSpQtvRah/C0m6a9bzDC3xn+SOGqedEMonGM9SVSTCYFg5SJINPv4AzSAZi+F9mJk1wXc4c61v/UBSrypYOcAJQyAVfNnWMiyt57hy+Jk10sDb1GWUpBh/MBw9RemXaW1CRyWI1TbrHkz0iagGR0wpnK4hEkahrMFDh2Na4Ux0wkioDh5aOrrKQly6fYYRFVbg4YW8Nn0x6cgCRkQ18FJEN6Q8QjxmHDH5i7PIoBu9ArF4LgkYGVchWjiZmKIpyxRDNBOIEg6Jsw3EYiJiotF4z8jQ7zNWiEeNY2Qka+DHjtlOi4xHN3A+0ZBoLP228+nzQX55/grnEw0vTVrfQx6NSMpg9QXi04gYDZONYJ0ZTaSTodLKGuKkBo0m+rFPT2HH2ZX7/QLi1dMxPJ6fPIdJlMdho/YyHnS/Q8xGIaKxEqX3BPHaqDNFUYw9hHObD51ks/Ic4mWNlnKlCWHMhLCza6u4E+X5dLSUCj0IbsdDJdl4u4Z4zbUP725QoQlBbXUMivRq7En22HvJsBhGqPKEfln7qm8Qr8qkKFEcbwDXhaArWeVne2fanDYMhOFFdnwbcDjDZUwSwn2XAIG28P9/VC/adcIlreU0meH51pnOtIJF72q1+2oKcumevjFij4K/PZFQU2/7kyHIxj53/rVBiALj/2JclDyJtHAnirycJveuxpwJfSejJ4sbqaMGSL2BSgfwXqMbLJDYgofgfEqllMkmQRouwdtAwpej1/7sHL9sYyQOrlU1conrkBzfLwf7AJsakzu4ljsfHs4ABPBE67Tt/T7YB0kkzw5x1quxdbI7y1BLmDUCOaTUM9nHQyOWOQNsou2YkgfX7m/OZB8dsdyinuAEAyxgciv8C+P4ZGaxOaQ3SvO7D43Skn3JyuzwTPiQ9LcgTC8hhJqCn/T3/2YZ5DD02Num5tqclMdaCTEe5r9UXMGdQQq+x6Q0NScFYg0VeunsP0Vp0rMoajKamjMJQZgd7kbugzSqZdewPGxqpjV9k9yHUHq6II/Zwj8WZLvmxrY3k5hmD5USXXrojm/sxknCRZIsIUwR8xKC9NAd3256QGg4v0jdB4DGbey+ZIPcG0cOtQ8XKFDdh1YPMVtiHrNx0EvydgKksELpiceXrBEcrVCxgjwRRbQa5lkxDKotTju+WSOOYyDN+K6I0iMV21CoQ37PN/TeoSc9jtEuH81FBOuH+AMQRc8DwNTFzhl5uCxC/2JKXHYwk7aZfOlp4+dLcEp+TNAwhmHpqQEB0taUncpeDs6KrAqYlMZdA8G4lrgcpLAO1ZM8iZNCiLjs0Jdz28AWIYkj3w/n+9sWcjNQRH38LT1YpYx9OUzvLeACOTVS2+pkL1uGH3ewqVbraQ5nQSmkSk/FkSw9OeWEt0PS5791o0tPm0nyJXtuZQYAsMseu4QNuLwdsGBGlp6qvt8ZXiACtTtPZ2obflLSyJewmBZTUJoAMHMjS8/gr0OVs4OfBPqrdpLmAkQwE2T6mOjQpaeU+Zc/KwH8IpU+cEzkp5ggkx6htQlNemqv2wisxp/fcytbrxte+WkKwjyShAelZ25SpWeQfDvdzLzd/ozsDwahtQyXIl4RZMw5XiaI3iyWsBKAqO7hdjx9bhnZUcx7AWbSL9o+8lNwAY7pZmZMVhBiVb3L6kykvJKJOAHSMXktMXG6+YyZrV4oLfFv/rJ+xE0PkZ61YREnqYpIz6RvKZeaMDNBrlTNp4qWKm6cU9MiDoN1LS7pwelmDpii62r4z33gpOMm6GQAYN3jm7vz93JJwhoJW19Qy7s5heMcn0MzELIoyL9+Q3A7GxqXbhafyriTETGBl34ikvTg1ZWxuDB8jDDN8TxDYOpZywucMchoL6GrK6UJBzSPvS2kZB9fdrPpIn9nqNyiIGB9QQG3s6l3YuS7ejzIbjcV2OMXebMSR+S2l4xTwbT69dhrNzg+3cyMPCDrQOMUhXvgZOhEkJ5n1K7wQwCp3im5fNMUvbUV3jjgJVDo0fYtbNuUzu1PyobC/fZBx+TVOF6WEb4e60u440k37WTb1dkFqaKUX74RG/QITS1fULsYY4JPBcxM2ctZ9RhdelY4bXwZZQIHtBM8lIGfkRVNeu5v+M9IB+QYXwIigK3SpQfrh7TX6yYXdiLCaXdqskinHptx10sOaHJ8lHoKhGhQJpNR4MaX1PCME/2GXQ61FgjyVSOXd1F6LsICQoMg0+46IMj6m0pNdHYCPZhuh3sbQnfIPIgzdNUIN4t+nTPamkKjQ0x7SH0BEgOHWt79DrDN8H6XC/7xTiVr1+ZApZqmlncFHhlQzSWEGBvsZJAVSxWIwjNtPSwQSfxUdxyqhhrsdJBtgQh9Pfj7bjNuN4P2/mCUz2jshMV9dQ4SeDIY9WYxr/PnrWmzZbeLrsaOz6I+zUASXVelSA8eXKKh3hZyC0KQyd2vnR2Wd+kw3ds0ViCXHcEkR2kSLloJHh8UOknx/1dvDfCdVLFDjw9/C/FQEzYyS3cx0xdHN4PxCuJjlqyrYj/hgFQSwpGjmPFbunhTyx0TDrJ0LzeEd2BdMvW4pAffUdg01vBOzO8FFsTa2DXBA10u6cyf+xrjXE5L6LJITf+US3h31rXzT6biK2Jf+Ht8mG4mRyv4P0yrtnfuO1I1r5jz96vvcQSZ06524H8yraUyjqYc3jrdGGYrN57yP62mWpnJEv4/2+X4/rHcN82soWlpy/HMftlOPQ06XG0XGGTd7/BxWM9nFX/80vCHlc5asGdJce6qHfhknCjvKlb/QwSZKDP3hDXYRwoyASbawYsw9sscPi2B/nonK1XgM7O608MP9G7hszMxdfbnFehPHGQh5vlUKnX/GXeyK1euXLly5cqVD8EPSyUYEIaqfqMAAAAASUVORK5CYII=");
            setScaleX(0.8f);
            setScaleY(0.8f);
            post(new ModeSwitchRunnable());
        }

    }


    /**
     * Example: a 100x100 view pivots at (50,50). It swings from 0° to -25° at 250 ms, to +25° at
     * 750 ms and back to 0° at 1000 ms, then repeats without end.
     */
    private void startRotation() {
        int _w = getWidth();
        int _h = getHeight();
        // A dimension of 0 means layout hasn't happened yet. Both values are replaced together so
        // the pivot uses one consistent size.
        if(_w ==0 || _h==0){
            _w = fallbackWidth;
            _h = fallbackHeight;
        }
        setPivotX(_w / 2f);
        setPivotY(_h / 2f);
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofPropertyValuesHolder(this,
                        PropertyValuesHolder.ofKeyframe("rotation",
                                Keyframe.ofFloat(0f, 0f),
                                Keyframe.ofFloat(0.25f, -25f),
                                Keyframe.ofFloat(0.75f, 25f),
                                Keyframe.ofFloat(1.0f, 0f)
                        ));
        this.animator = objectAnimator;
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.start();
    }


    /**
     * Over a 2000 ms cycle the view tips to -30° and back three times in 200 ms steps. It comes to
     * rest at 1200 ms and holds still for the remaining 800 ms before repeating.
     */
    private void startShake(){
        int _w = getWidth();
        int _h = getHeight();
        if(_w ==0 || _h==0){
            _w = fallbackWidth;
            _h = fallbackHeight;
        }
        setPivotX(_w / 2f);
        setPivotY(_h / 2f);
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofPropertyValuesHolder(this,
                        PropertyValuesHolder.ofKeyframe("rotation",
                                Keyframe.ofFloat(0f, 0f),
                                Keyframe.ofFloat(0.1f, -30f),
                                Keyframe.ofFloat(0.2f, 0),
                                Keyframe.ofFloat(0.3f, -30),
                                Keyframe.ofFloat(0.4f, 0f),
                                Keyframe.ofFloat(0.5f, -30),
                                Keyframe.ofFloat(0.6f, 0f),
                                Keyframe.ofFloat(1.0f, 0f)
                        ));
        this.animator = objectAnimator;
        objectAnimator.setDuration(2000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.start();
    }


    /**
     * Restarts the stored animator from its first keyframe without creating one. It only has an
     * effect after the posted runnable has built the animator.
     */
    private void startAnimation(){
        if(animator!=null){
            animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the infinite repeat once the view leaves the window.
        cancelAnimation();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        CommonUtils4.logInfoWithCode(visibility,"si onVisibilityChanged ");
        // Hiding the view (INVISIBLE or GONE) cancels the animation. Becoming visible again
        // restarts the same animator from the beginning rather than resuming mid-cycle.
        if(visibility!=View.VISIBLE){
            cancelAnimation();
        }else if(visibility==View.VISIBLE){
            startAnimation();
        }

    }

}
