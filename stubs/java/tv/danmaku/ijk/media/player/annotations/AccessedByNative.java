// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which no registry serves: only the annotation this app uses.
package tv.danmaku.ijk.media.player.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field or method that native code reads or writes, so it keeps its name. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface AccessedByNative {
}
