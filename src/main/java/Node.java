class Node{
    public String sym;
    public float pro;
    public int arr[];
    public int top;

    Node()
    {
        // Starts empty rather than null.
        sym="";
        // A code of n symbols has at most n - 1 bits, and there are at most 841 pairs.
        arr=new int[840];
    }
}
