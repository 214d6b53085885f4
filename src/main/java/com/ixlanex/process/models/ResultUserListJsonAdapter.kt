/*
 * Reads and writes ResultUserList as a JSON object with the keys size, total, start and data,
 * using Moshi. fromJson copies each known key into a local variable and clears one bit of a mask
 * for every key it sees. If every key was seen it calls the plain constructor. Otherwise it calls
 * a cached reflective constructor that fills the missing values from defaults. toJson always
 * writes the four keys in one fixed order.
 */
package com.ixlanex.process.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ResultUserListJsonAdapter(moshi: Moshi) : JsonAdapter<ResultUserList>() {
  /**
   * The position of each name here is the branch number that selectName returns in fromJson, so
   * reordering these names means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("size", "total", "start", "data")

  /**
   * This one adapter reads and writes size, total and start; the "size" argument only names the
   * field for Moshi.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "size")

  private val nullableListOfUserInfoAdapter: JsonAdapter<List<UserInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserInfo::class.java), emptySet(),
      "data")

  /**
   * Set on the first fromJson call that needs the reflective path. If two threads race, each looks
   * up the constructor and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ResultUserList>? = null

  /**
   * The capacity 36 is the exact length of "GeneratedJsonAdapter(ResultUserList)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ResultUserList").append(')') }

  public override fun fromJson(reader: JsonReader): ResultUserList {
    var size: Int? = null
    var total: Int? = null
    var start: Int? = null
    var data_: List<UserInfo>? = null
    // All bits start set. Each key seen clears its bit: size 1, total 2, start 4, data 8. A key
    // sent as JSON null still counts as present, and its value stays null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          size = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          start = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          data_ = nullableListOfUserInfoAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
      }
    }
    reader.endObject()
    // The value 0xfffffff0 means all four bits were cleared. Example: {"size":5,"data":[]} leaves
    // 0xfffffff6, so this test fails and the bits for total and start stay set.
    if (mask0 == 0xfffffff0.toInt()) {
      return ResultUserList(
        size = size,
        total = total,
        start = start,
        data = data_
      )
    }
    // Kotlin's synthetic constructor takes the four values, then the mask and a marker. A set bit
    // in the mask makes it use that parameter's declared default.
    val localConstructor: Constructor<ResultUserList> = this.constructorRef ?:
        ResultUserList::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, List::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      size,
      total,
      start,
      data_,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResultUserList?) {
    // A null value is refused here; wrapping the adapter with nullSafe() is how nulls get written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size")
    nullableIntAdapter.toJson(writer, value_.size)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.name("start")
    nullableIntAdapter.toJson(writer, value_.start)
    writer.name("data")
    nullableListOfUserInfoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
