package tellero.cpcorp.com.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Annotation for component method using scope.
 *
 * PerFragment scope means that every instance of component method in the
 * same {@see Fragment} will be same.
 * But it will be different in another objects.
 * Once {@see Fragment} is destroyed, the affected component object and
 * all its dependencies will be destroyed too.
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface PerFragment {
}
