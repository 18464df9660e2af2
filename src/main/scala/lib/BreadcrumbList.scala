/*
 * Holds a breadcrumb trail as ordered pairs of label and link.
 */
package lib

import play.api.mvc.Call

case class BreadcrumbList(crumbs: (String, Call)*)
