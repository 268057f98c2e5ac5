// Stands for the sensors plugin under this renamed name: one stream handler per sensor.
package V4;

public class a_2 {
    public b_2 s;
    public b_2 t;
    public b_2 u;
    public b_2 v;
    public b_2 w;
}
