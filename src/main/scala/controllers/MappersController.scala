/*
 * Shows the API server's mappers as a table of field id and type.
 */
package controllers

import org.graylog2.restclient.lib.ApiClient

class MappersController extends AuthenticatedController {

  def index() = page { user => _ =>
    ApiClient.list("/mappers").map(all => Ok(views.html.table(user, "Mappers", Seq("Field", "Type"), all.map(m => Seq((m \ "id").as[String], (m \ "type").as[String])))))
  }
}
