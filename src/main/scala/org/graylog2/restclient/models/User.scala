package org.graylog2.restclient.models

import play.api.libs.json.JsValue
import scala.collection.JavaConverters._

class User(json: JsValue) {

  def getName = (json \ "username").as[String]

  def getPermissions(): java.util.List[String] = (json \ "permissions").as[Seq[String]].asJava
}
