/*
 * Single-method contract for comparing an object's contents with another object.
 */
package tellero.cpcorp.com.util;

public interface ContentsComparator {

    boolean areContentsEqual(Object contents);

}
