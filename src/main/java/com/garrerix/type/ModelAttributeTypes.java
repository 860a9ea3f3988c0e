package com.garrerix.type;

import javax.annotation.Generated;

@Generated("Apollo GraphQL")
public enum ModelAttributeTypes {
  BINARY("binary"), 
  
  BINARYSET("binarySet"), 
  
  BOOL("bool"), 
  
  LIST("list"), 
  
  MAP("map"), 
  
  NUMBER("number"), 
  
  NUMBERSET("numberSet"), 
  
  STRING("string"), 
  
  STRINGSET("stringSet"), 
  
  _NULL("_null"), 
  
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN")  ;

  private final String rawValue;

  ModelAttributeTypes(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static ModelAttributeTypes safeValueOf(String rawValue) {
    for (ModelAttributeTypes enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
