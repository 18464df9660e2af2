/*
 * Renders the Streams page inside the main template as one empty div. The div carries the current
 * user's permissions and name in data attributes for a client-side component to read. render and f
 * forward to apply.
 */
package views.html.streams

import play.twirl.api.{BaseScalaTemplate, Format, Html, HtmlFormat, Template1}
import org.graylog2.restclient.models.User
import views.html.main

object index extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](HtmlFormat) with Template1[User,play.twirl.api.HtmlFormat.Appendable] {
  def apply(currentUser: User):
  Html = {
    _display_ {
      // Permissions are serialized with play.libs.Json and placed in a single-quoted attribute.
      // The user name goes in a double-quoted one, and _display_ escapes both.
      Seq[Any](format.raw("""

"""), format.raw("""
"""), _display_(main("Streams", null, "", currentUser, false) {_display_(Seq[Any](format.raw("""
    """), format.raw("""<div class="react-stream-component" data-permissions='"""),_display_(play.libs.Json.toJson(currentUser.getPermissions())),format.raw("""' data-user-name=""""),_display_(currentUser.getName),format.raw("""">
    </div>
""")))}), format.raw("""
"""))
    }
  }

  def render(currentUser: User) = apply(currentUser)

  def f = (currentUser: User) => apply(currentUser)

  def ref = this
}
