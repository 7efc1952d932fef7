package tellero.cpcorp.com.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Annotation for component method using custom scope.
 * Using scope will affect lifecycle of the component instance according
 * to the specific component method.
 *
 * PerActivity scope means that every instance of component method in the
 * same {@see Activity} will be same.
 * But it will be different in another objects.
 * Once {@see Activity} is destroyed, the affected component object and
 * all its dependencies will be destroyed too.
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface PerActivity {
}
