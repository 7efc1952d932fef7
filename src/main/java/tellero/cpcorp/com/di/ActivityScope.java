package tellero.cpcorp.com.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Method annotation in order to wire dependencies into appropriate injection object.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ActivityScope {
}
