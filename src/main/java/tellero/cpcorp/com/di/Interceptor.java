package tellero.cpcorp.com.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for method which intercept down layer request or response.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface Interceptor {
}
