/*
 * Renders the Play Twirl page for editing an existing stream inside the main template. It shows
 * breadcrumbs, the stream's title as the heading and a link to the stream's rules page. It ends
 * with the shared stream form, filled from the given stream and posting to
 * StreamsController.update. render and f forward to apply.
 */
package views.html.streams

import lib.BreadcrumbList
import play.twirl.api.{BaseScalaTemplate, Format, Html, HtmlFormat, Template3}
import org.graylog2.restclient.models.{User, Stream}
import controllers.routes
import views.html.{main, partials}

object edit extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](HtmlFormat) with Template3[User,Stream,BreadcrumbList,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The stream must be non-null, because getTitle and getId are called on it for the heading, the
   * rules link and the form target.
   */
  def apply(currentUser: User, stream: Stream, breadcrumbs: BreadcrumbList):
  Html = {
    _display_ {
      // The title passes through _display_, so HtmlFormat escapes it before it sits between the
      // raquo and laquo entities. Both routes take the same stream.getId, so the rules link and
      // the update target always name the same stream.
      Seq[Any](format.raw("""

"""), _display_(main("Edit stream", null, "", currentUser, false) {_display_(Seq[Any](format.raw("""
    """), _display_(partials.breadcrumbs(breadcrumbs)),format.raw("""

    """),format.raw("""<div class="row content content-head">
        <div class="col-md-10">
            <h1>Edit stream &raquo;"""),_display_(stream.getTitle),format.raw("""&laquo;</h1>

            <p class="description">
                Use this page to change basic settings of the stream. The stream rules are configured
                <a href=""""),_display_(routes.StreamRulesController.index(stream.getId)),format.raw("""">here</a>.
            </p>
        </div>
    </div>

    <div class="row content">
        <div class="col-md-12">
            """),_display_(partials.streams.stream_form.render(routes.StreamsController.update(stream.getId), stream, "Update stream")),format.raw("""
        """),format.raw("""</div>
    </div>
""")))}))
    }
  }

  /**
   * render forwards to apply with identical arguments; its result type is inferred from apply as
   * Html.
   */
  def render(currentUser: User, stream: Stream, breadcrumbs: BreadcrumbList) = apply(currentUser, stream, breadcrumbs)

  /**
   * f wraps apply as a function value taking user, stream and breadcrumbs in that order.
   */
  def f = (currentUser: User, stream: Stream, breadcrumbs: BreadcrumbList) => apply(currentUser, stream, breadcrumbs)

  def ref = this

}
