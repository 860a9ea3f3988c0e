/*
 * Holds a Follow response fragment made of five required fields: __typename, the ID-typed followId
 * and userId, groupName and key. Mapper reads them from a ResponseReader in $responseFields order
 * and builds an instance, whose constructor rejects any null. marshaller() writes them back in
 * that same order. The two ID fields go through readCustomType and writeCustom with CustomType.ID
 * rather than being read and written as plain strings. Instances are immutable and cache their
 * toString text and hash code on first use.
 */
package com.garrerix.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.garrerix.type.CustomType;

import java.util.Collections;

public class FollowedFragment implements GraphqlFragment {
  /**
   * Positions 1 and 2 must stay CustomTypeField instances because marshaller and Mapper cast them
   * by index. Every field is marked non-optional.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("followId", "followId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("userId", "userId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("groupName", "groupName", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("key", "key", null, false, Collections.<ResponseField.Condition>emptyList())};
  
  public static final String FRAGMENT_DEFINITION = "fragment FollowedFragment on Follow {\n  __typename\n  followId\n  userId\n  groupName\n  key\n}";
  
  final String __typename;
  
  final String followId;
  
  final String userId;
  
  final String groupName;
  
  final String key;
  
  private transient volatile String $toString;
  
  private transient volatile int $hashCode;
  
  private transient volatile boolean $hashCodeMemoized;
  
  /**
   * Every argument is required; a null throws with the named field in the message, so a response
   * that lacks any field fails inside Mapper.map.
   */
  public FollowedFragment(String __typename, String followId, String userId, String groupName, String key) {
    this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
    this.followId = Utils.<String>checkNotNull(followId, "followId == null");
    this.userId = Utils.<String>checkNotNull(userId, "userId == null");
    this.groupName = Utils.<String>checkNotNull(groupName, "groupName == null");
    this.key = Utils.<String>checkNotNull(key, "key == null");
  }
  
  public String __typename() {
    return this.__typename;
  }
  
  public String followId() {
    return this.followId;
  }
  
  public String userId() {
    return this.userId;
  }
  
  public String groupName() {
    return this.groupName;
  }
  
  public String key() {
    return this.key;
  }
  
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(FollowedFragment.$responseFields[0], FollowedFragment.this.__typename);
          // The cast is needed because the array is typed as ResponseField, while writeCustom
          // takes a CustomTypeField.
          writer.writeCustom((ResponseField.CustomTypeField)FollowedFragment.$responseFields[1], FollowedFragment.this.followId);
          writer.writeCustom((ResponseField.CustomTypeField)FollowedFragment.$responseFields[2], FollowedFragment.this.userId);
          writer.writeString(FollowedFragment.$responseFields[3], FollowedFragment.this.groupName);
          writer.writeString(FollowedFragment.$responseFields[4], FollowedFragment.this.key);
        }
      };
  }
  
  public String toString() {
    if (this.$toString == null)
      this.$toString = "FollowedFragment{__typename=" + this.__typename + ", " + "followId=" + this.followId + ", " + "userId=" + this.userId + ", " + "groupName=" + this.groupName + ", " + "key=" + this.key + "}"; 
    return this.$toString;
  }
  
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof FollowedFragment) {
      FollowedFragment that = (FollowedFragment)o;
      // All five fields are compared; none can be null, so no null guards are needed.
      return (this.__typename.equals(that.__typename) && this.followId
        .equals(that.followId) && this.userId
        .equals(that.userId) && this.groupName
        .equals(that.groupName) && this.key
        .equals(that.key));
    } 
    return false;
  }
  
  public int hashCode() {
    // Five multiply-and-XOR rounds, one per field in declaration order, so objects that compare
    // equal also hash equally. No null checks are needed because the constructor forbids nulls.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.followId.hashCode();
      h *= 1000003;
      h ^= this.userId.hashCode();
      h *= 1000003;
      h ^= this.groupName.hashCode();
      h *= 1000003;
      h ^= this.key.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  public static final class Mapper implements ResponseFieldMapper<FollowedFragment> {
    public FollowedFragment map(ResponseReader reader) {
      // Fields are read in the same index order that marshaller() writes them.
      String __typename = reader.readString(FollowedFragment.$responseFields[0]);
      String followId = reader.<String>readCustomType((ResponseField.CustomTypeField)FollowedFragment.$responseFields[1]);
      String userId = reader.<String>readCustomType((ResponseField.CustomTypeField)FollowedFragment.$responseFields[2]);
      String groupName = reader.readString(FollowedFragment.$responseFields[3]);
      String key = reader.readString(FollowedFragment.$responseFields[4]);
      return new FollowedFragment(__typename, followId, userId, groupName, key);
    }
  }
}
