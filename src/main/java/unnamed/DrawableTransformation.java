/*
 * Applies a bitmap ImageResizer to a Drawable resource. The drawable is drawn into a pooled bitmap
 * resource, the wrapped resizer runs on that, and a changed result is wrapped back as a drawable
 * resource. The cache key, equality and hash all come from the wrapped resizer alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableTransformation implements ImageResizer {
   public final ImageResizer wrappedTransformation;
   public final boolean returnOriginal;

   public DrawableTransformation(ImageResizer wrapped, boolean returnOriginal) {
      this.wrappedTransformation = wrapped;
      this.returnOriginal = returnOriginal;
   }

   @Override
   public final DecodedResource resize(Context context, DecodedResource resource, int width, int height) {
      BitmapRecycler bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
      Drawable drawable = (Drawable)resource.get();
      BitmapBackedResource bitmapResource = CoroutineUtils.toBitmapResource(bitmapPool, drawable, width, height);
      if(bitmapResource == null) {
         // When returnOriginal is false, a drawable that can't be converted passes through
         // unchanged. When it is true, the drawable is reported through failWith and null is
         // returned.
         if(!this.returnOriginal) {
            return resource;
         }

         FullScreenLogMessage.failWith(drawable, " to a Bitmap", "Unable to convert ");
         return null;
      }

      DecodedResource resource1 = this.wrappedTransformation.resize(context, bitmapResource, width, height);
      // An unchanged result means no transform took place. The temporary bitmap resource is
      // recycled and the caller's original resource is returned.
      if(resource1.equals(bitmapResource)) {
         resource1.recycle();
         return resource;
      }

      return new BitmapBackedResource(context.getResources(), resource1);
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest messageDigest) {
      this.wrappedTransformation.updateDiskCacheKey(messageDigest);
   }

   @Override
   public final boolean equals(Object obj) {
      return obj instanceof DrawableTransformation ? this.wrappedTransformation.equals(((DrawableTransformation)obj).wrappedTransformation) : false;
   }

   @Override
   public final int hashCode() {
      return this.wrappedTransformation.hashCode();
   }
}
