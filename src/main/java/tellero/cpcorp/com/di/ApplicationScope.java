/*
 * Qualifier marking the application-wide Context binding, retained at runtime for reflection.
 */
package tellero.cpcorp.com.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
