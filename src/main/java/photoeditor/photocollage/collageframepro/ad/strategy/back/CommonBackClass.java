/*
 * Ad strategy subclass with no behaviour of its own beyond a nested marker annotation.
 */
package photoeditor.photocollage.collageframepro.ad.strategy.back;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import photoeditor.photocollage.collageframepro.ad.strategy.AdStrategy;

public class CommonBackClass
        extends AdStrategy {
    /**
     * SOURCE retention drops the annotation at compile time, so it can only serve source-level
     * checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface OpMode
    {
    }
}
