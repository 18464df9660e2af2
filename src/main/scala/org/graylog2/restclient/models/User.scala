/*
 * Reads a user from JSON: username and permissions are required, full name and email default to
 * empty, and permissions come back as a Java list.
 */
package org.graylog2.restclient.models

import play.api.libs.json.JsValue
import scala.collection.JavaConverters._

class User(json: JsValue) {

  def getName = (json \ "username").as[String]

  def getFullName = (json \ "full_name").asOpt[String].getOrElse("")

  def getEmail = (json \ "email").asOpt[String].getOrElse("")

  def getPermissions(): java.util.List[String] = (json \ "permissions").as[Seq[String]].asJava
}
