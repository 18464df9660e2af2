/*
 * Renders the Play Twirl HTML page for cloning a stream. apply wraps a body in the main template,
 * and that body holds the breadcrumbs, a heading and the shared stream form. The form posts to
 * StreamsController.cloneStream for the given streamId. render and f only forward to apply, and
 * ref returns this object.
 */
package views.html.streams

import controllers.routes
import lib.BreadcrumbList
import org.graylog2.restclient.models.User
import play.twirl.api.{BaseScalaTemplate, Format, HtmlFormat, Template3}
import views.html.{main, partials}

object clone_stream extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](HtmlFormat) with Template3[User,String,BreadcrumbList,play.twirl.api.HtmlFormat.Appendable] {
  /**
   * Raw fragments are written out verbatim, while every _display_ value is appended through
   * HtmlFormat.
   */
  def apply(currentUser: User, streamId: String, breadcrumbs: BreadcrumbList):
        play.twirl.api.HtmlFormat.Appendable ={
    _display_ {
      {import play.twirl.api.TemplateMagic._;

// The stream form gets null as its stream argument, where the edit page passes the stream it
// edits. Only streamId reaches the form, through the clone route.
Seq[Any](format.raw("""

"""), _display_(main("Clone stream", null, "", currentUser, false) {_display_(Seq[Any](format.raw("""

    """), _display_(partials.breadcrumbs(breadcrumbs)),format.raw("""

    """),format.raw("""<div class="row content content-head">
        <div class="col-md-10">
            <h1>Clone stream</h1>

            <p class="description">
                Copy a stream and all it's settings into a new stream.
            </p>
        </div>
    </div>

    <div class="row content">
        <div class="col-md-12">
            """),_display_(partials.streams.stream_form.render(routes.StreamsController.cloneStream(streamId), null, "Clone stream and continue")),format.raw("""
        """),format.raw("""</div>
    </div>

""")))}))}
    }
  }

  // render takes the same three arguments as apply and returns its result unchanged.
  def render(currentUser:User,streamId:String,breadcrumbs:BreadcrumbList): play.twirl.api.HtmlFormat.Appendable = apply(currentUser,streamId,breadcrumbs)

  // f exposes apply as a three-argument function value with the same parameter order.
  def f:((User,String,BreadcrumbList) => play.twirl.api.HtmlFormat.Appendable) = (currentUser,streamId,breadcrumbs) => apply(currentUser,streamId,breadcrumbs)

  def ref: this.type = this

}
