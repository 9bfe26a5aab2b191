/*
 * Numbers each token kind and maps those numbers to printable images through tokenImage.
 */
package parser;

public interface ParserConstants {

  /**
   * Kinds 1 to 4 (space, tab, carriage return, newline) have images in tokenImage but no named
   * constant.
   */
  int EOF = 0;
  int INT = 5;
  int BOOL = 6;
  int STRING = 7;
  int UNIT = 8;
  int REF = 9;
  int Num = 10;
  int PLUS = 11;
  int MINUS = 12;
  int TIMES = 13;
  int DIV = 14;
  int LPAR = 15;
  int RPAR = 16;
  int TRUE = 17;
  int FALSE = 18;
  int CMP = 19;
  int NOT = 20;
  int AND = 21;
  int OR = 22;
  int GT = 23;
  int LT = 24;
  int GE = 25;
  int LE = 26;
  int DIFF = 27;
  int LET = 28;
  int IN = 29;
  /**
   * EQ is the single = used in let bindings, while CMP is the == comparison.
   */
  int EQ = 30;
  int WHILE = 31;
  int DO = 32;
  int END = 33;
  int PRINT = 34;
  int PRINTLN = 35;
  int IF = 36;
  int THEN = 37;
  int ELSE = 38;
  int SEMICOLON = 39;
  int COLON = 40;
  int STR = 41;
  int SIZE = 42;
  int NEW = 43;
  /**
   * SET is := and GET is !, while NOT is ~.
   */
  int SET = 44;
  int GET = 45;
  int ARROW = 46;
  int Id = 47;
  int TEXT = 48;

  /**
   * The only lexical state constant declared here.
   */
  int DEFAULT = 0;

  /**
   * Indexed by kind number, 49 entries from 0 to 48, so tokenImage[PLUS] is the quoted +.
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\r\"",
    "\"\\n\"",
    "\"int\"",
    "\"bool\"",
    "\"string\"",
    "\"unit\"",
    "\"ref\"",
    "<Num>",
    "\"+\"",
    "\"-\"",
    "\"*\"",
    "\"/\"",
    "\"(\"",
    "\")\"",
    "\"true\"",
    "\"false\"",
    "\"==\"",
    "\"~\"",
    "\"&&\"",
    "\"||\"",
    "\">\"",
    "\"<\"",
    "\">=\"",
    "\"<=\"",
    "\"!=\"",
    "\"let\"",
    "\"in\"",
    "\"=\"",
    "\"while\"",
    "\"do\"",
    "\"end\"",
    "\"print\"",
    "\"println\"",
    "\"if\"",
    "\"then\"",
    "\"else\"",
    "\";\"",
    "\":\"",
    "\"str\"",
    "\"size\"",
    "\"new\"",
    "\":=\"",
    "\"!\"",
    "\"->\"",
    "<Id>",
    "<TEXT>",
  };

}
