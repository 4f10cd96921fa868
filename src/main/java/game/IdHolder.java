package game;

public class IdHolder
 {

     short id;

     public IdHolder(short id2)
     {
         id = id2;
     }
 }
