/*
 * Runtime-retained method annotation marking a handler for when a permission will no longer be
 * asked, keyed by an int.
 */
package tv.everest.codein.listener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限永远不被询问注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnMPermissionNeverAskAgain {
    int value();
}
