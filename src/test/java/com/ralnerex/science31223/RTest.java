/*
 * Reflects over R's nested classes to check each field's int value: top byte 0x7f, no duplicates,
 * one type byte per class, and eight distinct type bytes overall.
 */
package com.ralnerex.science31223;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsCarryPackageAndOneTypeBytePerClass() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> nested : R.class.getDeclaredClasses()) {
      Set<Integer> typesHere = new HashSet<>();
      for (Field field : nested.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), 0x7f, id >>> 24);
        assertTrue("duplicate id " + field.getName(), ids.add(id));
        // Bits 16 to 23 hold the type byte, so 0x7f030001 gives 0x03.
        typesHere.add((id >> 16) & 0xff);
      }
      assertEquals(nested.getSimpleName(), 1, typesHere.size());
      // typesHere holds exactly one value here, so addAll fails only when an earlier class already
      // used that type byte.
      assertTrue("shared type " + nested.getSimpleName(), types.addAll(typesHere));
    }
    assertEquals(8, types.size());
  }
}
