package mx.norraria.ccmat.dialogos;

import java.awt.Frame;

// Esta clase provee algunos diálogos que se usarán frecuentemente

public class DialogUtils {
	
	private Frame padre;
	private String cadena="";
	
	// Recibe el frame de la ventana que llama por parámetro
	
	public DialogUtils(Frame padre){
		this.padre=padre;	
	}
	
	// Diálogo que pide un texto; regresa true si se escribió algo
	// (el texto queda disponible en toString)
	
	public boolean leeTexto(String dialogo){
		// NombreFrame is modal and shows itself in its constructor, so the next line runs only
		// after it closes.
		padre.setEnabled(false);
		NombreFrame nf=new NombreFrame(padre,dialogo);
		padre.setEnabled(true);
		cadena=nf.toString();
		// Closing the dialog without Aceptar, or accepting an empty field, both give false. The
		// earlier text is overwritten.
		return !cadena.equals("");
	}
	
	// Diálogo que pregunta si se está de acuerdo.
	// Se inicia y regresa una respuesta.
	
	public boolean pregunta(String pregunta){
		padre.setEnabled(false);
		SiNoFrame dlg=new SiNoFrame(pregunta,padre);
		padre.setEnabled(true);
		return dlg.daRespuesta();
	}
	
	// Diálogo que recibe una pregunta y títúlo.
	public boolean pregunta(String titulo,String pregunta){
		padre.setEnabled(false);
		SiNoFrame dlg=new SiNoFrame(titulo,pregunta,padre);
		padre.setEnabled(true);
		return dlg.daRespuesta();
	}
	public String toString(){
		return cadena;
	}
	
}
