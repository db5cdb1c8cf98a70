// Stand-in for the ad SDK's bundled Wire protobuf runtime: a message field's tag and adapter.
package com.obbezo.wire;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface WireField {
    int tag();

    String adapter();
}
