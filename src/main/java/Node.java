class Node{
    public String sym;
    public float pro;
    public int arr[];
    public int top;

    Node()
    {
        // Starts empty rather than null.
        sym="";
        // Fixed at 20 slots; any index past 19 throws ArrayIndexOutOfBoundsException.
        arr=new int[20];
    }
}
