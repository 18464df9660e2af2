/*
 * Reads a stream from its JSON: id and title are required, a missing description gives an empty
 * string, and missing rules give an empty list.
 */
package org.graylog2.restclient.models

import play.api.libs.json.JsValue

class Stream(json: JsValue) {

  def getId = (json \ "id").as[String]

  def getTitle = (json \ "title").as[String]

  def getDescription = (json \ "description").asOpt[String].getOrElse("")

  def getRules = (json \ "rules").asOpt[Seq[Map[String, String]]].getOrElse(Nil)
}
